/*
 * Fragment-scoped Dagger component that draws on AppComponent's exposed bindings and on
 * MessageCollectModule, and fills a MessageCollectFragment's injectable fields.
 */
package com.ixvatro.message.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.message.di.module.MessageCollectModule;
import com.ixvatro.message.mvp.contract.MessageCollectContract;
import com.ixvatro.message.mvp.ui.fragment.MessageCollectFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MessageCollectModule.class)
public interface MessageCollectComponent {
    void inject(MessageCollectFragment fragment);
        
    
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MessageCollectContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageCollectComponent build();

    }
}
