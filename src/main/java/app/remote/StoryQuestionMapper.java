/*
 * Maps the endpoint URL from RemoteRequests.fetchWith to the story question ApiService call,
 * building the request from the captured parameters under the name story_question_text.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class StoryQuestionMapper implements Function {
    public final RequestParams context;

    public StoryQuestionMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.storyQuestionText(url, RequestBuilder.buildRequest(this.context, "story_question_text"));
    }
}
