/*
 * Wraps one MIDP media Player that loops a MIDI resource. The constructor opens the resource,
 * realizes the player and sets the volume. play starts it only if it is not already started; stop
 * closes it and drops the references, so playing again needs a new instance. The static playing
 * flag is shared by every instance.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MidiPlayer {
    public Player player;
    public static boolean playing = false;
    public static boolean enabled = true;
    public byte trackIndex = -1;
    private VolumeControl volumeControl;

    public MidiPlayer(int trackIdx, String path) {
        this.trackIndex = (byte) trackIdx;
        InputStream inputStream = null;
        try {
            inputStream = LotteryCanvas.openResource(this.getClass(), path);
            player = Manager.createPlayer(inputStream, "audio/midi");
            player.realize();
            volumeControl = (VolumeControl) player.getControl("VolumeControl");
            // Media and I/O errors are swallowed here, leaving player null; play and stop then
            // fail inside their own catch blocks.
            volumeControl.setLevel(99);
        } catch (MediaException e) {
            // 忽略
        } catch (IOException e) {
            // 忽略
        }
    }

    public void play() {
        playing = true;
        try {
            // The state check keeps repeated play calls from restarting a running track.
            if (player.getState() != Player.STARTED) {
                player.setLoopCount(-1); // 无限循环
                player.start();
            }
        } catch (Exception e) {
            // 忽略播放异常
        }
    }

    // 停止播放并释放资源
    public void stop() {
        playing = false;
        // -1 marks that no track is loaded.
        trackIndex = -1;
        try {
            player.stop();
            player.close();
            player = null;
            volumeControl = null;
            System.gc();
        } catch (Exception e) {
            // 忽略资源释放异常
        }
    }
}
