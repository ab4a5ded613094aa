/*
 * Maps OrdinaryEvaluateContract.Model to OrdinaryEvaluateModel, so any request for the interface
 * gets the concrete model, which needs its own binding.
 */
package com.ixvatro.message.di.module;

import com.ixvatro.message.mvp.contract.OrdinaryEvaluateContract;
import com.ixvatro.message.mvp.model.OrdinaryEvaluateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrdinaryEvaluateModule {

    /**
     * 这里只做了Model的注入，Presenter的注入是通过在OrdinaryEvaluateComponent中声明inject(OrdinaryEvaluateActivity activity)方法
     */
    @Binds
    abstract OrdinaryEvaluateContract.Model bindMoel(OrdinaryEvaluateModel model);
    
}
