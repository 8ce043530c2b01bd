// Stand-in for the Tencent QQ open SDK's UiError, under the obfuscated name b the code uses:
// a is the error code, b the message, c the detail the code shows.
package com.tencent.tauth;

public class b {

    public int a;
    public String b;
    public String c;

    public b(int code, String message, String detail) {
        a = code;
        b = message;
        c = detail;
    }
}
