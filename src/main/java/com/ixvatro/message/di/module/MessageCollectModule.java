/*
 * Maps MessageCollectContract.Model to MessageCollectModel, so any request for the interface gets
 * the concrete model, which needs its own binding.
 */
package com.ixvatro.message.di.module;

import com.ixvatro.message.mvp.contract.MessageCollectContract;
import com.ixvatro.message.mvp.model.MessageCollectModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageCollectModule {

    /**
     * 这里只做了Model的注入，Presenter的注入是通过在MessageCollectComponent中声明inject(MessageCollectFragment fragment)方法
     */
    @Binds
    abstract MessageCollectContract.Model bindMoel(MessageCollectModel model);
    
}
