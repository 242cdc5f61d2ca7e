/*
 * Loads a sprite definition from a binary resource and draws one animation frame at a time from
 * the shared image LotteryCanvas.xmlImage. The constructor reads three big-endian blocks (clip
 * rectangles, frames and animation sequences) into flat short arrays that index into each other: a
 * sequence entry names a frame, and each frame entry names a clip rectangle. setAnimation or
 * changeAnimation picks a sequence, and advanceFrame or advanceFrameSkipLast steps through it by
 * counting down frameTimer. draw renders the current frame's clips at posX and posY with their
 * flips.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SpriteAnimation {

    public Image image;// 精灵的 Image

    /**
     * Flat array with four entries per clip, so clip i occupies indices 4*i to 4*i+3; with three
     * clips its length is 12.
     */
    private short[] clipRects;// 切片矩形信息:切片X,切片Y,切片W,切片H
    /**
     * One row per frame, four shorts per clip; the first of each four is a clip number into
     * clipRects, not an array offset.
     */
    private short[][] frameClips;// 帧中切片信息:切片索引,切片翻转,X偏移,Y偏移
    public short[][] animSequences;// 动画序列{帧索引}

    /**
     * Parallel to animSequences: animDelays[s][n] is the countdown, in advanceFrame calls, loaded
     * when frame animSequences[s][n] becomes current.
     */
    private short[][] animDelays;// 动画序列{帧延时}

    /**
     * Counts down once per advanceFrame call. setDirection zeroes it, while setAnimation and
     * changeAnimation leave it as it is.
     */
    public short frameTimer;// 动画定时器(控制动画序列帧变化)

    /**
     * After loading, each row holds x, y, width and height, not the left, top, right and bottom
     * stored in the file.
     */
    public byte[][] hitBoxes;// 被击检测框 - 切片矩形(X,Y,W,H)
    public byte[][] attackBoxes;// 攻击检测框 - 切片矩形(X,Y,W,H)
    public byte currentAnim;// 当前动画索引(动画序列帧变化)
    public byte frameCursor;
    public byte currentFrame;// 当前动画帧索引(动画序列帧变化)
    public int posX;// 精灵的绘制X坐标
    public int posY;// 精灵的绘制Y坐标
    public byte direction;// 精灵的绘制方向
    public final byte frameStep;
    public byte active;// 精灵的激活状态

    public SpriteAnimation(String name, int dir) {
        this.frameStep = 1;
        this.active = 1;
        this.direction = (byte) dir;
        this.image = LotteryCanvas.xmlImage;
        
        if (DebugConfig.debugEnabled) {
            System.out.println("载入精灵图片");
        }
        
        //精灵文件的格式(自行定义的格式)
        //0.切片信息
        //	1.切片个数 2byte
        //	2.切片列表 X,Y,W,H 各2byte
        //0.帧信息
        //	1.帧个数 2byte
        //	2.帧信息列表
        //		帧首位 - 切片个数 1byte
        //			切片编号	2byte
        //			翻转		2byte
        //			X偏移		2byte
        //			Y偏移		2byte
        //	3.被击检测框 左,顶,右,底 各1byte
        //	4.攻击检测框 左,顶,右,底 各1byte
        //0.动画序列
        //	1.动画个数 2byte
        //	2.动画列表
        //		动画首位 - 帧个数 1byte
        //		跳过的数据 8byte
        //			帧索引	2byte
        //			帧延时(帧停留的时间)	2byte

        InputStream stream = null;
        // Any exception while reading is only printed. Arrays not yet reached stay null, a partly
        // read block keeps what was read so far, and setDirection still runs.
        try {
            // "a".getClass() is String.class, passed as the class for the resource lookup.
            stream = LotteryCanvas.openResource("a".getClass(), name);
            DataInputStream dis = new DataInputStream(stream);
            // 切片信息块
            {
                short nClipRects = dis.readShort();// 【2byte】切片数量
                if (DebugConfig.debugEnabled) {
                    System.out.println("切片数量 = " + nClipRects);
                }
                clipRects = new short[nClipRects * 4];// 切片列表
                for (int i = 0; i < clipRects.length / 4; i++) {
                	clipRects[i * 4 + 0] = dis.readShort();// 【2byte】切片X
                	clipRects[i * 4 + 1] = dis.readShort();// 【2byte】切片Y
                	clipRects[i * 4 + 2] = dis.readShort();// 【2byte】切片W
                	clipRects[i * 4 + 3] = dis.readShort();// 【2byte】切片H
                }
                if (DebugConfig.debugEnabled) {
                    for (int i = 0; i < clipRects.length / 4; i++) {
                        System.out.println(i + "  切片坐标 clipX = "
                        		+ clipRects[4 * i + 0] + "  clipY = "
                        		+ clipRects[4 * i + 1] + "  clipW = "
                        		+ clipRects[4 * i + 2] + "  clipH = "
                        		+ clipRects[4 * i + 3]);
                    }
                }
            }
            // 帧信息块
            {
                short nFrames = dis.readShort();// 【2byte】帧数量
                if (DebugConfig.debugEnabled) {
                    System.out.println("帧数量 = " + nFrames);
                }
                frameClips = new short[nFrames][];// 一帧有几个切片
                hitBoxes = new byte[nFrames][4];// 被击检测框列表
                attackBoxes = new byte[nFrames][4];// 攻击检测框列表
                for (int i = 0; i < nFrames; i++) {
                    // Read as a signed byte, so a frame can hold at most 127 clips; a larger count
                    // comes out negative and the array allocation throws.
                    byte nFrameClips = dis.readByte();// 【1byte】帧中切片的数量
                    if (DebugConfig.debugEnabled) {
                        System.out.println(i + "  帧中包含的切片数量 = "
                        		+ nFrameClips);
                    }
                    frameClips[i] = new short[nFrameClips * 4];// 【帧中切片列表】(切片索引,翻转,X偏移,Y偏移)
                    if (DebugConfig.debugEnabled) {
                        System.out.println(i + "  帧中切片的信息");
                    }
                    for (int k = 0; k < frameClips[i].length / 4; k++) {
                    	frameClips[i][k * 4 + 0] = dis.readShort();// 【2byte】切片索引
                    	frameClips[i][k * 4 + 1] = dis.readShort();// 【2byte】翻转方式
                    	frameClips[i][k * 4 + 2] = dis.readShort();// 【2byte】X偏移
                    	frameClips[i][k * 4 + 3] = dis.readShort();// 【2byte】Y偏移
                    }
                    if (DebugConfig.debugEnabled) {
                        for (int k = 0; k < frameClips[i].length / 4; k++) {
                            System.out.println("切片索引" + "  = "
                            		+ frameClips[i][k * 4 + 0] + "  翻转"
                            		+ "   = " + frameClips[i][k * 4 + 1]
                            		+ "  x偏移量 = " + frameClips[i][k * 4 + 2]
                            		+ "  y偏移量 = " + frameClips[i][k * 4 + 3]);
                        }
                    }
                    //【被击检测框列表】(左,顶,右,底)
                    //【攻击检测框列表】(左,顶,右,底)
                    for (int j = 0; j < 8; j++) {
                        // The eight bytes after a frame's clips are the hit box first, then the
                        // attack box, each as left, top, right, bottom.
                        if (j < 4) {
                            hitBoxes[i][j] = dis.readByte();// 【1byte】
                        } else {
                            attackBoxes[i][j % 4] = dis.readByte();// 【1byte】
                        }
                    }
                    // Converts corner pairs to sizes: left 2, top 3, right 10, bottom 9 becomes 2,
                    // 3, 8, 6. The byte compound assignment wraps silently if a difference falls
                    // outside -128 to 127.
                    hitBoxes[i][2] -= hitBoxes[i][0];// 【被击矩形右下角X改为宽度】
                    hitBoxes[i][3] -= hitBoxes[i][1];// 【被击矩形右下角Y改为高度】
                    attackBoxes[i][2] -= attackBoxes[i][0];// 【攻击矩形右下角X改为宽度】
                    attackBoxes[i][3] -= attackBoxes[i][1];// 【攻击矩形右下角Y改为高度】
                    if (DebugConfig.debugEnabled) {
                        System.out.println("CboxHit[" + i + "]:"
                        		+ hitBoxes[i][0] + "," + hitBoxes[i][1] + ","
                        		+ hitBoxes[i][2] + "," + hitBoxes[i][3]);
                        System.out.println("CboxAtt[" + i + "]:"
                        		+ attackBoxes[i][0] + "," + attackBoxes[i][1]
                        		+ "," + attackBoxes[i][2] + ","
                        		+ attackBoxes[i][3]);
                    }
                }
            }
            // 动画序列信息块
            {
                short nSequences = dis.readShort();// 【2byte】动画序列数量
                if (DebugConfig.debugEnabled) {
                    System.out.println("动画数量 = " + nSequences);
                }
                animSequences = new short[nSequences][];
                animDelays = new short[nSequences][];
                for (int i = 0; i < nSequences; i++) {
                    byte nSequenceFrames = dis.readByte();// 【1byte】动画序列中帧的数量
                    if (DebugConfig.debugEnabled) {
                        System.out.println(i + "  动画中包含帧的数量 = "
                        		+ nSequenceFrames);
                    }
                    // Each sequence header has 8 bytes after its frame count that are skipped.
                    // That count is a signed byte like the clip count, so a sequence holds at most
                    // 127 frames.
                    dis.skipBytes(4 * 2);// 跳过未使用的4个short
                    animSequences[i] = new short[nSequenceFrames];// 【帧索引列表】
                    animDelays[i] = new short[nSequenceFrames];// 【帧延时】
                    for (int n = 0; n < nSequenceFrames; n++) {
                        animSequences[i][n] = dis.readShort();// 【2byte】帧索引
                        animDelays[i][n] = dis.readShort();// 【2byte】帧延时
                    }
                    
                    if (DebugConfig.debugEnabled) {
                        System.out.print(i + "  动画中的帧序列：");
                        for (int n = 0; n < animSequences[i].length; n++) {
                            System.out.print(animSequences[i][n] + "  ");
                        }
                        System.out.println();
                        System.out.print(i + "  动画中的帧延时：");
                        for (int n = 0; n < animDelays[i].length; n++) {
                            System.out.print(animDelays[i][n] + "  ");
                        }
                        System.out.println();
                    }
                }
            }
            if (DebugConfig.debugEnabled) {
                System.out.println("精载入成功");
            }
        } catch (Exception e) {
            System.out.println("精载入err" + e);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e) {
            }
        }
        setDirection((byte) dir);
    }

    /**
     * Restarts sequence 0 and zeroes frameTimer, so the next advanceFrame call moves past the
     * first frame straight away.
     */
    public void setDirection(byte dir) {
        setAnimation(0);// 动画序列默认为【0】
        direction = dir;// 设置方向
        frameCursor = -1;
        frameTimer = 0;// 动画帧定时器
    }

    //设置精灵的动画序列
    public final void setAnimation(int seqindex) {
        // frameTimer is not touched, so the old countdown carries into the new sequence. A frame's
        // own delay is loaded only when advanceFrame moves onto it.
        currentAnim = (byte) seqindex;// 动画序列
        currentFrame = 0;// 帧索引->Sequence[currentFrame]
    }

    public boolean advanceFrame() {
        // Example with delays {3, 2} and frameTimer 0: the first call moves to frame 1 and loads
        // 2, and the second leaves 1 and returns false. The third reaches 0 at the last frame and
        // returns true. After that frameTimer stays at or below 0, so every further call returns
        // true without changing the frame.
        if (--frameTimer <= 0) {// 帧动画定时
            if (currentFrame >= animSequences[currentAnim].length - 1) {// 【判断是否已播放到最后一帧】
                return true;// 【播放完成】
            } else {// 【未播放完成】
                currentFrame++;// 帧索引累加继续播放
                frameTimer = animDelays[currentAnim][currentFrame];// 帧的动画时间
            }
        }
        return false;
    }

    public boolean advanceFrameSkipLast() {
        if (--frameTimer <= 0) {// 帧动画定时
            // Finishes one frame earlier than advanceFrame. With four frames it returns true once
            // frame 2 has run down, so frame 3 is never reached. A one-frame sequence returns true
            // on the first expiry, since 0 >= -1.
            if (currentFrame >= animSequences[currentAnim].length - 2) {// 【判断是否已播放到倒数第二帧】
                return true;// 【播放完成】
            } else {// 【未播放完成】
                currentFrame++;// 帧索引累加
                frameTimer = animDelays[currentAnim][currentFrame];// 帧的动画时间
            }
        }
        return false;
    }

    public boolean changeAnimation(byte nSeq) {
        // Asking for the sequence already playing changes nothing and returns false, so the
        // current frame keeps running. A real change restarts at frame 0 but keeps frameTimer.
        if (currentAnim == nSeq) {// 现在播放的动画序列
            return false;// 未切换
        }
        currentAnim = nSeq;// 设置当前动画索引
        currentFrame = 0;// 从第一帧开始
        return true;
    }

    public void draw(Graphics g) {
        int dir = 3;// 绘制方向(固定值)
        int vflip = 0;// 上下翻转标志(固定值)

        boolean isRightLeftInverted = (dir == 2);// 检查是否左右翻转
        boolean isVerticalFlipped = (vflip != 0);// 检查是否上下翻转
            
        int x = posX - LotteryCanvas.tickCount;
        int y = posY;
        int frm = animSequences[currentAnim][currentFrame];// 【第几个】帧【索引】
        short clips[] = frameClips[frm];// 【第几个】帧中的切片[]
        int imgw = image.getWidth();// 精灵图片的宽度
        int imgh = image.getHeight();// 精灵图片的高度
        // 输出要显示的裁剪图片
        for (int k = 0; k < clips.length; k+=4) {// 【帧中切片列表】每个切片占4项
            // Shorts are masked with 0xffff so values above 32767 count as unsigned. The clip
            // number is multiplied by 4 to reach its entries in clipRects; for example, clip 2
            // starts at index 8.
            int clip = (clips[k] & 0xffff)*4;// 获取切片索引
            int flip = clips[1+k] & 0xffff;// 获取翻转
            int transform = 0;
            int clipX = clipRects[clip] & 0xffff;
            int clipY = clipRects[clip+1] & 0xffff;
            int clipW = clipRects[clip+2] & 0xffff;
            int clipH = clipRects[clip+3] & 0xffff;
            // Clips reaching past the image are trimmed to its edge: image width 100 with clipX 90
            // and clipW 20 gives clipW 10. A clip starting at or beyond the edge gets a size of 0
            // or less and is skipped below.
            if (clipX + clipW > imgw) {
                clipW = imgw - clipX;
            }
            if (clipY + clipH > imgh) {
                clipH = imgh - clipY;
            }
            boolean validClip = (clipW > 0 && clipH > 0);
            if (!validClip){
                continue;// 无效切片
            }
            int cx = x;
            int cy = y;
            // When mirrored, offsets are measured leftwards from x and the clip's width is
            // subtracted as well, so the clip ends where an unmirrored one would start. Flip codes
            // 4 and up are quarter turns that swap width and height, hence clipH.
            if (isRightLeftInverted) {
                if (flip >= 4) {
                    cx -= (clips[2+k] + clipH);// x偏移
                } else {
                    cx -= (clips[2+k] + clipW);// x偏移
                }
            } else {
                cx += clips[k+2];// x偏移
            }
            if (isVerticalFlipped) {
                cy -= clips[3+k];// y偏移
            } else {
                cy += clips[3+k];// y偏移
            }
            // Flip codes 0 to 7 map to Sprite transforms; a code outside that range keeps
            // transform 0, which is TRANS_NONE. The shifts of cx and cy keep the transformed clip
            // on the same anchor. In the unmirrored case, code 1 moves left by clipW and code 2
            // moves up by clipH. Codes 4 to 6 shift by clipH horizontally or clipW vertically
            // because a quarter turn swaps width and height.
            switch (flip) {
                case 0:
                    transform = isRightLeftInverted ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE;
                    break;
                case 1:
                    transform = isRightLeftInverted ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR;
                    if (isRightLeftInverted){
                        cx += clipW;
                    }
                    else{
                        cx -= clipW;
                    }
                    break;
                case 2:
                    transform = isRightLeftInverted ? Sprite.TRANS_ROT180 : Sprite.TRANS_MIRROR_ROT180;
                    cy -= clipH;
                    break;
                case 3:
                    transform = isRightLeftInverted ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_ROT180;
                    if (isRightLeftInverted){
                        cx += clipW;
                    }
                    else{
                        cx -= clipW;
                    }
                    cy -= clipH;
                    break;
                case 4:
                    transform = isRightLeftInverted ? Sprite.TRANS_MIRROR_ROT270 : Sprite.TRANS_ROT90;
                    if (isRightLeftInverted){
                        cx += clipH;
                    }
                    else{
                        cx -= clipH;
                    }
                    break;
                case 5:
                    transform = isRightLeftInverted ? Sprite.TRANS_MIRROR_ROT90 : Sprite.TRANS_ROT270;
                    cy -= clipW;
                    break;
                case 6:
                    transform = isRightLeftInverted ? Sprite.TRANS_ROT270 : Sprite.TRANS_MIRROR_ROT90;
                    if (isRightLeftInverted){
                        cx += clipH;
                    }
                    else{
                        cx -= clipH;
                    }
                    cy -= clipW;
                    break;
                case 7:
                    transform = isRightLeftInverted ? Sprite.TRANS_ROT90 : Sprite.TRANS_MIRROR_ROT270;
                    break;
            }
            Draw.drawClipped(g, image, clipX, clipY, clipW, clipH, transform, cx, cy, Graphics.LEFT, Graphics.TOP);
        }
        g.setClip(0,0, 400, 400);
    }
}
