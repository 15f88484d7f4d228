package learning.api;

import com.cyvenex.middleware.learning.scheme.request.AnswerStatement;
import com.cyvenex.middleware.learning.scheme.request.HideRequest;
import com.cyvenex.middleware.learning.scheme.request.ReadingEngagement;
import com.cyvenex.middleware.learning.scheme.request.RevealStatement;
import com.cyvenex.middleware.learning.scheme.response.BookStatsResponse;
import com.cyvenex.middleware.learning.scheme.response.HideResponse;
import com.cyvenex.middleware.learning.scheme.response.LearningRecordResponse;
import com.cyvenex.middleware.learning.scheme.response.ReadingStatsResponse;
import com.cyvenex.middleware.learning.scheme.response.SubmitCountResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import l5.l_2;
import l5.m_2;

import m5.f_2;
import m5.i_2;
import m5.k_2;
import m5.o_2;
import m5.p_2;
import m5.s_2;
import m5.t_2;
import m5.w_2;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Every method ends with a Continuation, making these Kotlin suspend calls with typed or raw
 * responses.
 */
public interface LearningApi {
    @m_2
    @k_2({"Content-Type: application/json"})
    @o_2("/learning-record/v1/engagements")
    Object postEngagements(@m5.a_2 @l_2 List<ReadingEngagement> list, @l_2 Continuation<? super LearningRecordResponse> continuation);

    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/learning-record/v1/statements/exercise/count")
    Object getExerciseSubmitCount(@l_2 @t_2("userId") String p0, @l_2 @t_2("productId") String p1, @l_2 Continuation<? super SubmitCountResponse> continuation);

    /**
     * Organisation and assignment scopes travel as headers; book id and user id are pre-encoded
     * path and query values.
     */
    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/learning-record/v1/engagements/stats/{book-id}")
    Object getBookStats(@l_2 @i_2("X-Organisations") String p0, @l_2 @i_2("X-Assignments") String p1, @l_2 @s_2(value = "book-id", encoded = true) String p2, @l_2 @t_2(value = "userId", encoded = true) String p3, @l_2 Continuation<? super BookStatsResponse> continuation);

    /**
     * Content type is chosen per call by header, since the certificate response is read as a raw
     * body rather than JSON.
     */
    @m_2
    @w_2
    @f_2("/learning-record/v1/engagements/certificate")
    Object getCertificate(@l_2 @i_2("Content-Type") String p0, @l_2 @i_2("X-Organisations") String p1, @l_2 @i_2("X-Assignments") String p2, @l_2 @i_2("X-User-Name") String p3, @l_2 @t_2(value = "userId", encoded = true) String p4, @l_2 Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Reveals and answers return the raw Response, so the caller must check the status and close
     * the body.
     */
    @m_2
    @k_2({"Content-Type: application/json"})
    @o_2("/learning-record/v1/statements/reveal")
    Object postReveals(@m5.a_2 @l_2 List<RevealStatement> list, @l_2 Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same path and headers as getBookStats, but a PATCH carrying a HideRequest body.
     */
    @m_2
    @k_2({"Content-Type: application/json"})
    @p_2("/learning-record/v1/engagements/stats/{book-id}")
    Object patchBookStats(@l_2 @i_2("X-Organisations") String p0, @l_2 @i_2("X-Assignments") String p1, @l_2 @s_2(value = "book-id", encoded = true) String p2, @l_2 @t_2(value = "userId", encoded = true) String p3, @m5.a_2 @l_2 HideRequest hideRequest, @l_2 Continuation<? super HideResponse> continuation);

    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/learning-record/v1/engagements/stats")
    Object getReadingStats(@l_2 @i_2("X-Organisations") String p0, @l_2 @i_2("X-Assignments") String p1, @l_2 @t_2(value = "userId", encoded = true) String p2, @l_2 Continuation<? super ReadingStatsResponse> continuation);

    @k_2({"Content-Type: application/json"})
    @m_2
    @o_2("/learning-record/v1/answer")
    Object postAnswers(@m5.a_2 @l_2 List<AnswerStatement> answerStatements, @l_2 Continuation<? super Response<ResponseBody>> continuation);

}
