package com.android.toplist.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.provider.TopListProviderHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void storedUserIsReadBackAndClearedOnSignOut() {
        UserSession.clear();
        UserInfoBean user = new UserInfoBean();
        user.userId = "42";
        user.token = "tok";
        user.sourceType = 1;
        user.openId = "";
        user.openToken = "";
        user.nickName = "Ann";
        user.nickIsSet = 1;
        user.favorCount = 3;
        TopListProviderHelper.insertUser(RuntimeEnvironment.getApplication(), user);

        UserSession session = UserSession.getInstance();
        assertTrue(session.loggedIn);
        assertEquals("42", session.userInfo.userId);
        assertEquals("tok", session.userInfo.token);
        assertTrue(session.isNickNameSet());
        session.updateFavorCount(7);
        UserSession.clear();
        assertFalse(UserSession.getInstance().loggedIn);
    }
}
