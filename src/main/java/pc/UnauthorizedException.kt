package pc

import java.io.IOException

/** The service refused the call (HTTP 401): not signed in, or the token is no longer valid. */
class UnauthorizedException : IOException("HTTP 401: not authorized")
