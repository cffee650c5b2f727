package com.m360.mobile.course.core.boundary

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.course.core.entity.AnswerAttachment
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.course.core.entity.UserAnswer
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.network.ApiClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable

/** The answers the server holds: answers/<courseElementId> lists every answer posted there. */
class CorrectionRepository(private val api: ApiClient, private val accountRepository: AccountRepository) {

    /** The element with its solutions. */
    suspend fun getCourseElement(id: Id<CourseElement>): Either<CourseElement, Throwable> = api.get("elements/${id.raw}")

    /** The signed-in user's last answer, null when there is none. */
    suspend fun getAnswer(id: Id<CourseElement>): Either<UserAnswer?, Throwable> =
        when (val answers = api.get<List<UserAnswer>>("answers/${id.raw}")) {
            is Either.First -> Either.First(answers.value.lastOrNull { it.userId == accountRepository.userId })
            is Either.Second -> {
                val error = answers.value
                if (error is ClientRequestException && error.response.status == HttpStatusCode.NotFound) {
                    Either.First(null)
                } else {
                    answers
                }
            }
        }

    suspend fun sendAnswer(answer: UserAnswer): Either<UserAnswer, Throwable> =
        api.post("answers/${answer.courseElementId}", answer)

    /** Posts the file's content (base64) to uploads/<courseElementId>; answers refer to it by its id. */
    suspend fun uploadAttachment(id: Id<CourseElement>, upload: Upload): Either<Upload, Throwable> =
        api.post("uploads/${id.raw}", upload)

    @Serializable
    data class Upload(val id: String, val name: String, val mimeType: String, val size: Long, val content: String) {
        fun toAttachment() = AnswerAttachment(name, mimeType, size, id)
    }
}
