package com.android.toplist.io.model;

/**
 * /AddressAdd返回的数据封装类
 */
public class PostAddressAddResponse extends BaseResponse {
	
}
