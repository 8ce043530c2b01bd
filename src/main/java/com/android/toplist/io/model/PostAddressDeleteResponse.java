package com.android.toplist.io.model;

/**
 * /AddressDelete返回的数据封装类
 */
public class PostAddressDeleteResponse extends BaseResponse {
	
}
