// Stand-in for the Tencent QQ open SDK's QQAuth (the Tencent client's field a): holds the
// signed-in token, read by the code as a_3.
package com.tencent.connect;

public class a_1 {

    public a_3 a_3;

    public a_1(String appId) {
        a_3 = new a_3(appId);
    }
}
