// Stand-in for Cast's launch options.
package castcore

class LaunchOptions
