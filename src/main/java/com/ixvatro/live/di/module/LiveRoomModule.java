/*
 * Binds LiveRoomModel as the contract's Model, so whatever injects LiveRoomContract.Model receives
 * a LiveRoomModel.
 */
package com.ixvatro.live.di.module;

import com.ixvatro.live.mvp.contract.LiveRoomContract;
import com.ixvatro.live.mvp.model.LiveRoomModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LiveRoomModule {

    @Binds
    abstract LiveRoomContract.Model bindLiveRoomModel(LiveRoomModel model);
}
