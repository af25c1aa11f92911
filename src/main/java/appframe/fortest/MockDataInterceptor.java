/*
 * Answers two request paths with canned JSON from the app's assets in debug builds and lets every
 * other request go on down the OkHttp chain. intercept takes the URL path and asks
 * interceptRequestWhenDebug for a mock, and a null answer means the real call proceeds. A mock is
 * built by loading an asset through MockDataGenerator and wrapping it as a 200 JSON response, or
 * as a 500 with no body when the text is empty.
 */
package appframe.fortest;

import android.text.TextUtils;

import appframe.ProjectConfig;
import appframe.network.NetPathConstants;
import appframe.utils.LogUtils;

import java.io.IOException;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MockDataInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only the decoded path part of the URI is matched, so the host and query string play no
        // part in choosing a mock.
        URI uri = chain.request().url().uri();
        String path = uri.getPath();
        LogUtils.d("intercept: path=" + path);
        Response response = interceptRequestWhenDebug(chain, path);
        if (null == response) {
            LogUtils.d("intercept: null == response");
            // A mocked response is returned without calling proceed, so that request never reaches
            // later interceptors or the network.
            response = chain.proceed(chain.request());
        }
        return response;
    }

    // In debug builds, answers selected paths with mock data from the assets
    private Response interceptRequestWhenDebug(Chain chain, String path) {
        if (ProjectConfig.isDebug()) {
            LogUtils.d("interceptRequestWhenDebug------");
            Request request = chain.request();

            // Matching is by substring and the checks run in order, so the first contained
            // constant wins; for example the path /eHospital2/patient/patientList contains
            // URL_QUERY_PATIENT_LIST and gets PatientList.json.
            if (path.contains(NetPathConstants.URL_QUERY_REGISTER)) {
                return getMockResponse(request, "mock/QueryRegisterList.json");
            }
            if (path.contains(NetPathConstants.URL_QUERY_PATIENT_LIST)) {
                return getMockResponse(request, "mock/PatientList.json");
            }
        }
        return null;
    }
    private Response getMockResponse(Request request, String jsonFile) {
        LogUtils.d("getMockResponse");
        String dataJson = MockDataGenerator.getMockDataFromJsonFile(jsonFile);
        return getHttpSuccessResponse(request, dataJson);
    }

    private Response getHttpSuccessResponse(Request request, String dataJson) {
        // Empty text also comes from a failed asset read, because MockDataGenerator returns an
        // empty string on any exception, so a missing mock file shows up here as a 500 with no
        // body.
        if (TextUtils.isEmpty(dataJson)) {
            LogUtils.d("getHttpSuccessResponse: dataJson is empty!");
            return new Response.Builder()
                    .code(HttpsURLConnection.HTTP_INTERNAL_ERROR)
                    .message("")
                    .protocol(Protocol.HTTP_1_0)
                    .request(request)
                    .build();
        }
        return new Response.Builder()
                .code(HttpsURLConnection.HTTP_OK)
                .message(dataJson)
                .request(request)
                .protocol(Protocol.HTTP_1_0)
                .addHeader("Content-Type", "application/json")
                .body(ResponseBody.create(MediaType.parse("application/json"), dataJson))
                .build();
    }

    private Response getHttpFailedResponse(Chain chain, int httpCode, String responseMsg) {
        if (httpCode < 0) {
            throw new IllegalArgumentException("httpCode must not be negative");
        }
        return new Response.Builder()
                .code(httpCode)
                .message(responseMsg)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .build();
    }
}
