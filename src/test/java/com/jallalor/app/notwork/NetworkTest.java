/*
 * Checks presenters against the local Backend through one recording view, Seen. The first test
 * sends a verification code for an empty phone number and for a real one, then checks the error
 * and the code the backend holds. The second test asks for unread enquiries as a guest, then logs
 * in with the backend's code, stores the member under MINE_USERINFO and asks again.
 */
package com.jallalor.app.notwork;

import com.jallalor.app.AppTest;
import com.jallalor.app.Screens;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.presenter.impl.EnquiryMessageImpl;
import com.jallalor.app.presenter.impl.GetShopLoginImpl;
import com.jallalor.app.presenter.impl.GetVerificationCodeImpl;
import com.jallalor.app.utils.GsonUtils;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.view.GetUnreadMessageView;
import com.jallalor.app.view.ShopLoginView;
import com.jallalor.app.view.ShopVerificationCodeView;
import com.jallalor.app.bean.UnreadMessageBean;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The rules every screen's data rests on: the envelope read by the presenters, the enquiry client's token. */
public class NetworkTest extends AppTest {

    private static final String PHONE = "13900000002";

    /** What a presenter handed its view: the data, or the error message. */
    private static class Seen implements ShopVerificationCodeView, ShopLoginView, GetUnreadMessageView {
        boolean answered;
        Object data;
        String error;

        public void getVerificationCode(MemberLoginBean bean) { answered = true; data = bean; }
        public void getLogin(MemberLoginBean bean) { answered = true; data = bean; }
        public void getEnquiryMessage(int size) { answered = true; data = size; }
        public void getMessage(UnreadMessageBean.DataBean bean) { answered = true; data = bean; }
        /**
         * Loading callbacks do not count as answers, so await keeps waiting through them.
         */
        public void showLoading() { }
        public void hideLoading() { }
        public void showError(String message) { answered = true; error = message; }

        Seen await() {
            Screens.waitFor(() -> answered);
            return this;
        }
    }

    private static Map<String, String> phone(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    @Test
    public void aPresenterHandsOnTheDataOfCodeZeroAndShowsTheMessageOfAnyOther() {
        Seen refused = new Seen();
        // An empty phone number must be refused with exactly that message and with no data.
        new GetVerificationCodeImpl(refused).reisgterStepM(phone(""));
        assertEquals("请输入手机号", refused.await().error);
        assertNull(refused.data);

        Seen sent = new Seen();
        new GetVerificationCodeImpl(sent).reisgterStepM(phone(PHONE));
        assertNull(sent.await().error);
        // A sent code leaves no error and is recorded by the backend for this phone number.
        assertNotNull(backend.smsCode(PHONE));
    }

    @Test
    public void theEnquiryClientCarriesTheLoggedInMembersToken() {
        Seen guest = new Seen();
        new EnquiryMessageImpl(guest).reisgterStep();
        // With no stored member, the enquiry call must end in an error.
        assertNotNull(guest.await().error);

        new GetVerificationCodeImpl(new Seen()).reisgterStepM(phone(PHONE));
        // The presenter's answer is not awaited; waiting for the backend's record is enough to
        // read the code.
        Screens.waitFor(() -> backend.smsCode(PHONE) != null);
        Map<String, String> login = phone(PHONE);
        login.put("code", backend.smsCode(PHONE));
        login.put("equipmenttype", "0");
        Seen loggedIn = new Seen();
        new GetShopLoginImpl(loggedIn).reisgterStepM(login);
        // The member data from the login answer is stored as JSON, and the second enquiry runs
        // with it.
        SharePCach.saveStringCach("MINE_USERINFO", GsonUtils.toJson(loggedIn.await().data));

        Seen member = new Seen();
        new EnquiryMessageImpl(member).reisgterStep();
        assertNull(member.await().error);
        assertNotNull(member.data);
    }
}
