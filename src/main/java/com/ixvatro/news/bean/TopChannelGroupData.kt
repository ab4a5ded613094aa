package com.ixvatro.news.bean

/**
 * A group of hidden channels on the channel edit screen. It is a map key and sorted in a TreeSet,
 * so it compares by value: by mySort, then by name.
 */
data class TopChannelGroupData(var mySort: Int = 0, var groupName: String = "") : Comparable<TopChannelGroupData> {
    override fun compareTo(other: TopChannelGroupData): Int {
        return compareValuesBy(this, other, { it.mySort }, { it.groupName })
    }
}
