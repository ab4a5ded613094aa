/*
 * Maps WantMessageStepTwoContract.Model to WantMessageStepTwoModel, so any request for the
 * interface gets the concrete model, which needs its own binding.
 */
package com.ixvatro.message.di.module;

import com.ixvatro.message.mvp.contract.WantMessageStepTwoContract;
import com.ixvatro.message.mvp.model.WantMessageStepTwoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WantMessageStepTwoModule {

    /**
     * 这里只做了Model的注入，Presenter的注入是通过在WantMessageStepTwoComponent中声明inject(WantMessageStepTwoActivity activity)方法
     */
    @Binds
    abstract WantMessageStepTwoContract.Model bindMoel(WantMessageStepTwoModel model);
    
}
