/*
 * Reads and deletes the user's saved items through the user API, identifying the user by an id
 * read from encrypted local storage. The list call returns an Observable that the presenter
 * subscribes to. The delete call runs synchronously with one request per item, so it has to run
 * off the main thread. A refused item stops the loop by throwing: earlier items stay deleted and
 * later ones are never sent.
 */
package com.ixvatro.usercenter.mvp.model;

import android.content.Context;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.message.bean.MyCollectItem;
import com.ixvatro.message.bean.MyCollectItemBack;
import com.ixvatro.usercenter.bean.CollectionStateBack;
import com.ixvatro.usercenter.common.UserApiService;
import com.ixvatro.usercenter.mvp.contract.CollectNewsContract;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CollectNewsModel extends BaseModel implements CollectNewsContract.Model {
    @Inject
    public CollectNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MyCollectItemBack> getCollectionList() {
        String uuid = SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("uuid");
        // The same stored id fills both arguments of getCollect.
        return mRepositoryManager.obtainRetrofitService(UserApiService.class).getCollect(uuid, uuid);
    }

    @Override
    public void delete(Context context, List<MyCollectItem> dataList) {
        String uuid = SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("uuid");
        UserApiService service = mRepositoryManager.obtainRetrofitService(UserApiService.class);
        for (MyCollectItem item : dataList) {
            HashMap<String, String> params = new HashMap<>();
            params.put("manuscriptId", item.getManuscriptId());
            CollectionStateBack back;
            try {
                // execute() sends the request on the calling thread. A network error is rethrown
                // unchecked so that the presenter's Completable reports it as an error.
                back = service.deleteByManuscriptId(params, uuid).execute().body();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // A missing body or any code other than 200 counts as a refusal. For example, with
            // three items where the second is refused, the first is already deleted and the third
            // is never sent.
            if (back == null || back.getCode() != 200) {
                throw new IllegalStateException(back == null ? "delete failed" : back.getMsg());
            }
        }
    }
}
