package com.ixvatro.news.bean.gov;

import java.io.Serializable;

/**
 * One government office of an office list.
 */
public class GovInfo implements Serializable {
}
