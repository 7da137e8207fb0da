/*
 * Checks under Robolectric that DebugModeInterceptor hands back the chain's response unchanged,
 * rethrows its failures, and opens InterceptorActivity when a call went wrong. A body whose code
 * is neither 0 nor -1 opens the screen, with the status, path, log id, message and code as extras.
 * A CronetIOException opens it only when it carries a nonzero HTTP status. The chain and the
 * responses are built here from the stub network classes.
 */
package jaldalix.common.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.common.host.main.debug.InterceptorActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugModeInterceptorTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private final DebugModeInterceptor interceptor = new DebugModeInterceptor();

    /** The network stack's chain for /gsdk/order: it answers the response, or throws the failure. */
    private static Interceptor.Chain chain(SsResponse<?> response, Exception failure)
    {
        // proceed ignores the request it is given and answers the fixed response or failure; when
        // both are set, the failure wins.
        return new Interceptor.Chain()
        {
            @Override
            public Request request()
            {
                return new Request("/gsdk/order");
            }

            @Override
            public SsResponse<?> proceed(Request request) throws Exception
            {
                if (failure != null)
                    throw failure;
                return response;
            }
        };
    }

    private static SsResponse<?> response(int code)
    {
        // The HTTP status is 200 even for an error body, so the screen is opened by the body's
        // code and not by the status; the body is a Map holding code and message.
        return new SsResponse<>(200, List.of(new Header("Content-Type", "application/json"), new Header("X-Tt-Logid", "log1")),
                Map.of("code", code, "message", "bad"));
    }

    @Test
    public void errorBodyOpensInterceptorScreen() throws Exception
    {
        GBCommonSDK.onCreate(app);
        SsResponse<?> response = response(1001);
        assertSame(response, interceptor.intercept(chain(response, null)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InterceptorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals(200, intent.getSerializableExtra("status_code"));
        assertEquals("/gsdk/order", intent.getStringExtra("path"));
        // The log id extra is the whole header as Header.toString prints it, with name and value.
        assertEquals("X-Tt-Logid: log1", intent.getStringExtra("logid"));
        assertEquals("bad", intent.getStringExtra("msg"));
        assertEquals(1001, intent.getIntExtra("code", 0));

        interceptor.intercept(chain(response(0), null));
        interceptor.intercept(chain(response(-1), null));
        // getNextStartedActivity takes started intents off a queue, and the first one was already
        // taken above, so null proves that codes 0 and -1 opened nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void networkFailureWithStatusOpensInterceptorScreen()
    {
        GBCommonSDK.onCreate(app);
        assertThrows(CronetIOException.class, () -> interceptor.intercept(chain(null, new CronetIOException("reset", 0))));
        // A status of 0 opens no screen, yet the exception still reaches the caller.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertThrows(CronetIOException.class, () -> interceptor.intercept(chain(null, new CronetIOException("server", 500))));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // With no response, the 500 can only come from the exception's getStatusCode.
        assertEquals(500, intent.getIntExtra("status_code", 0));
        assertEquals("/gsdk/order", intent.getStringExtra("path"));
    }
}
