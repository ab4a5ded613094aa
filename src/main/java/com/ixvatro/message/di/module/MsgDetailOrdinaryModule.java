/*
 * Maps MessageDetailContract.Model to MessageDetailModel, so any request for the interface gets
 * the concrete model, which needs its own binding.
 */
package com.ixvatro.message.di.module;

import com.ixvatro.message.mvp.contract.MessageDetailContract;
import com.ixvatro.message.mvp.model.MessageDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MsgDetailOrdinaryModule {

    /**
     * 这里只做了Model的注入，Presenter的注入是通过在MsgDetailOrdinaryComponent中声明inject(MsgDetailOrdinaryActivity activity)方法
     */
    @Binds
    abstract MessageDetailContract.Model bindMoel(MessageDetailModel model);
    
}
