// Stand-in for JW Player's play event.
package events

class PlaybackEvent
