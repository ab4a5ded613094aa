/*
 * Fixes BaseGovResult's type argument to a list of GovInfo, giving one non-generic class to name
 * as a deserialization target.
 */
package com.ixvatro.news.bean.gov;

import com.ixvatro.commonbusiness.bean.result.BaseGovResult;

import java.util.ArrayList;

public class GovInfoListResult extends BaseGovResult<ArrayList<GovInfo>>{
}
