package com.ixvatro.usercenter.bean.body;

/**
 * Body of changeAddress. No caller builds one yet, so it carries no fields.
 */
public class RegionUpdateBody {
}
