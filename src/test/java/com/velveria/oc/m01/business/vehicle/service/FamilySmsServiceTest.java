package com.velveria.oc.m01.business.vehicle.service;

import static org.junit.Assert.assertEquals;

import com.velveria.oc.m01.common.service.IFamilySmsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The family proxy page hands its authorization result to "/family/sms": the listener that asked
 * for the audience's SMS verification gets the token; a result without a token is a failure, and a
 * listener taken back gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FamilySmsServiceTest {

    @Test
    public void proxyResultReachesTheAudiencesListener() {
        IFamilySmsService service = new FamilySmsServiceImpl();
        List<String> results = new ArrayList<>();
        IFamilySmsService.ResultCallback2 callback = (ok, token) -> results.add(ok + ":" + token);
        service.sendSmsCode("family-aud", callback);

        HashMap<String, Object> param = new HashMap<>();
        param.put("family-aud", "{\"saToken\":\"sa-1\"}");
        service.addFamilyMember(param);
        param.put("family-aud", "{}");
        service.addFamilyMember(param);
        assertEquals(List.of("true:sa-1", "false:"), results);

        service.verifySmsCode("family-aud", callback);
        param.put("family-aud", "{\"saToken\":\"sa-2\"}");
        service.addFamilyMember(param);
        assertEquals(2, results.size());
    }
}
