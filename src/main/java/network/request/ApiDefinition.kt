package network.request

/**
 * An endpoint's path, and how the data it answers, read as E, becomes T.
 */
class ApiDefinition<E, T>(val path: String, val convert: (E) -> T) {
    companion object {
        val QUERY_DOUYIN_TICKET = ApiDefinition<String, String>("/douyin/ticket/query") { it }
        val VERIFY_DOUYIN_TICKET = ApiDefinition<String, String>("/douyin/ticket/verify") { it }
    }
}
