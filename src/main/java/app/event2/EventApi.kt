/*
 * Declares Retrofit endpoints returning RxJava 1 Observables of a shared response wrapper. The two
 * GET calls send their maps as query parameters with encoded = true, so values go out as given,
 * without further URL encoding. The two POST calls send their maps as request bodies.
 */
package app.event2

import com.jalsania.apigetway.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import rx.Observable

interface EventApi {

    @GET("/aisp-mission/event/shareBeRead")
    fun shareBeRead(@QueryMap(encoded = true) map: MutableMap<String, String>?) : Observable<BaseResponse<Any>>

    @GET("/aisp-mission-service/aisp-mission/event/browse")
    fun browseEvent(@QueryMap(encoded = true) map: MutableMap<String, String>?) : Observable<BaseResponse<Any>>

    /** The user's tracker properties (a null value clears one). */
    @POST("/aisp-tracker/v1-0/properties")
    fun reportProperties(@Body map: Map<String, String?>?): Observable<BaseResponse<Any>>

    /** One tracked event. */
    @POST("/aisp-tracker/v1-0/events")
    fun reportEvent(@Body map: Map<String, String?>?): Observable<BaseResponse<Any>>
}
