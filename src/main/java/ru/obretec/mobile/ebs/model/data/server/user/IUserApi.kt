package ru.obretec.mobile.ebs.model.data.server.user

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionResult
import ru.obretec.mobile.ebs.model.entity.about.FaqResult
import ru.obretec.mobile.ebs.model.entity.bank_service.BankServiceFullInfo
import ru.obretec.mobile.ebs.model.entity.service_list.CbsServiceModel
import ru.obretec.mobile.ebs.model.entity.service_list.ServiceResponse
import ru.obretec.mobile.ebs.model.entity.service_list.ServiceVersionResponse
import ru.obretec.mobile.ebs.model.entity.stories.Story

/**
 * Catalogue, help and support calls of the app. The same interface serves the plain client and,
 * through the core API provider, the client of the user's session.
 */
interface IUserApi {

    @GET("mob/rs/api/v1/faq")
    fun getFaq(): Single<FaqResult>

    @POST("mob/rs/api/v1/support/question")
    fun sendQuestion(@Header("Cookie") cookie: String, @Body request: SupportQuestionRequest): Single<Response<AskQuestionResult>>

    @POST("mob/rs/api/v1/support/not-registered")
    fun sendUserNotRegistered(@Header("Cookie") cookie: String, @Body request: UserNotRegisteredRequest): Single<Response<AskQuestionResult>>

    @GET("mob/rs/api/v1/services")
    fun getServices(): Single<ServiceResponse>

    /**
     * When the catalogue of services last changed.
     */
    @GET("mob/rs/api/v1/services/version")
    fun getServicesVersion(): Single<ServiceVersionResponse>

    @GET("mob/rs/api/v1/services/cbs")
    fun getCbsServices(@Header("Cookie") cookie: String): Single<Response<ResultResponse<List<CbsServiceModel>>>>

    @GET("mob/rs/api/v1/bank-services/{categoryId}")
    fun getBankServices(@Path("categoryId") categoryId: Int): Single<ResultResponse<List<BankServiceFullInfo>>>

    /**
     * The raw answer, so the list can be kept as the server sent it; its "result" holds the places.
     */
    @GET("mob/rs/api/v1/partners/places")
    fun getPartnerPlaces(): Single<ResponseBody>

    /**
     * When the list of partner offices last changed.
     */
    @GET("mob/rs/api/v1/partners/places/version")
    fun getPartnerPlacesVersion(): Single<ServiceVersionResponse>

    @GET("mob/rs/api/v1/stories")
    fun getStories(): Single<ResultResponse<List<Story.RemoteStory>>>
}
