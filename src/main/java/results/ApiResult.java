package results;

/** The result of a request, handed to an {@link api.ApiCallback}. */
public class ApiResult {
}
