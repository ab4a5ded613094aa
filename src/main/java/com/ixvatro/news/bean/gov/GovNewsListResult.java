/*
 * Fixes BaseGovResult's type argument to a BaseGovListData of NewResultBack, so this response has
 * one concrete, non-generic class.
 */
package com.ixvatro.news.bean.gov;

import com.ixvatro.commonbusiness.bean.data.BaseGovListData;
import com.ixvatro.commonbusiness.bean.result.BaseGovResult;
import com.ixvatro.news.bean.newback.NewResultBack;

public class GovNewsListResult extends BaseGovResult<BaseGovListData<NewResultBack>> {
}
