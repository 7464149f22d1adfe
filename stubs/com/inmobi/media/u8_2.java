// Stand-in for an internal type of the InMobi ad SDK, which can't be had here: passed along by
// the app's merged runnable androidx.room.SwitchTask. No members are called on it.
package com.inmobi.media;

public class u8_2 {
}
