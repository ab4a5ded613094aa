/*
 * Base for typed list view holders: the list hands in the RecyclerView, the Fragment and the Wi-Fi
 * flag through setters, then calls setView with each item to bind. Subclasses look up their child
 * views in initView and fill them in setView. Two static helpers inflate an item layout.
 */
package com.ixvatro.commonview.widget.recycler.basequick.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder {
    protected RecyclerView recyclerView;
    protected Fragment fragment;
    /** Whether images load only on Wi-Fi (or from the disk cache); the list sets it before each bind. */
    protected boolean isOnlyWifi;
    public BaseViewHolder(View view) {
        super(view);
        // This runs inside the superclass constructor, so subclass field initializers have not run
        // yet when initView is called.
        initView(view);
    }
    public <V extends View> V findViewById(int id){
        return this.itemView.findViewById(id);
    }
    /**
     * Passing the parent gives the root its layout params, but attachToRoot is false because the
     * RecyclerView adds the view itself.
     */
    public static View getLayoutView(Context context, ViewGroup parent, int LayoutResId){
        return LayoutInflater.from(context).inflate(LayoutResId, parent, false);
    }
    public static View getLayoutView(Context context,int LayoutResId){
        // With no parent, the layout_ attributes on the root of the XML produce no layout params.
        return LayoutInflater.from(context).inflate(LayoutResId, null,false);
    }
    public void setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }
    public void setFragment(Fragment fragment){
        this.fragment = fragment;
    }
    public void setOnlyWifi(boolean isOnlyWifi){
        this.isOnlyWifi = isOnlyWifi;
    }
    public void setView(T o, int position, Context context) {
    }
    public void initView(View view){

    }
}
