/*
 * Model for the user-info editing screen, scoped to the activity component. It adds no calls and
 * only hands the repository manager to BaseModel.
 */
package com.ixvatro.usercenter.mvp.model;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.usercenter.mvp.contract.EditUserInfoContract;

import javax.inject.Inject;

@ActivityScope
public class EditUserInfoModel extends BaseModel implements EditUserInfoContract.Model {

    @Inject
    public EditUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
