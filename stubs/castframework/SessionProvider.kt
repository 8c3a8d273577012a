// Stand-in for Cast's session-provider type.
package castframework

abstract class SessionProvider
