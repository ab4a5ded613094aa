/*
 * Maps WantMessageStepThreeContract.Model to WantMessageStepThreeModel, so any request for the
 * interface gets the concrete model, which needs its own binding.
 */
package com.ixvatro.message.di.module;

import com.ixvatro.message.mvp.contract.WantMessageStepThreeContract;
import com.ixvatro.message.mvp.model.WantMessageStepThreeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WantMessageStepThreeModule {

    /**
     * 这里只做了Model的注入，Presenter的注入是通过在WantMessageStepThreeComponent中声明inject(WantMessageStepThreeActivity activity)方法
     */
    @Binds
    abstract WantMessageStepThreeContract.Model bindMoel(WantMessageStepThreeModel model);
    
}
