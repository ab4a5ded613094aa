/*
 * Keeps the repository manager for subclasses; onDestroy clears the reference, so any later use by
 * a subclass sees null.
 */
package com.ixvatro.arms.mvp;

import com.ixvatro.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
