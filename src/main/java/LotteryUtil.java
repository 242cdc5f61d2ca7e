/*
 * Shared static state and helpers for a two-colour-ball lottery number picker on a MIDP device. It
 * holds long display texts, a server address, counters and one shared Random. The helpers wrap
 * text to a pixel width against an lcdui Font, draw ranged random ints, pick a digit out of a
 * number, fill byte arrays and count combinations. Every member is a public static, so other
 * classes read and write them directly; the helpers keep no state except the shared Random.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class LotteryUtil {
    public static byte errorStep;
    public static String errorState;
    public static String errorMessage;

    public static String serverUrl = "http://203.0.113.20:8080/Cai";
    public static int maxItems = 9;
    public static int count = 0;
    public static int index = 0;
    public static String introText = "双色球手机模拟选号\n类型:\n应用软件\n依托数据统计提高中奖几率\n提供实时开奖信息获取\n产生结果仅供参考\n";
    public static String rulesText = "本软件是双色球手机模拟选号程序，产生结果仅供参考。软件本身依托权威的数据统计和超强的智能算法，大大提高您的中奖机率。同时提供实时开奖信息获取，让你随时随地察看获奖信息，并记录下来，形成统计图表供您参考。中国福利彩票“双色球”（以下简称“双色球”）是一种联合发行的“乐透型”福利彩票。采用计算机网络系统发行销售，定期电视开奖。\n双色球”由中国福利彩票发行管理中心（以下简称中福彩中心）统一组织发行，在全国销售。\n参与“双色球”销售的省级行政区域福利彩票发行中心（以下称省中心）在中福彩中心的直接领导下，负责对本地区的“双色球”销售活动实施具体的组织和管理。\n“双色球”彩票投注区分为红色球号码区和蓝色球号码区。\n“双色球”每注投注号码由6个红色球号码和1个蓝色球号码组成。红色球号码从1--33中选择；蓝色球号码从1--16中选择。\n“双色球”每注2元。\n“双色球”采取全国统一奖池计奖。\n“双色球”每周销售三期，期号以开奖日界定，按日历年度编排。\n";
    public static String statisticsHelp = "历史中奖号码的分布统计图，以帮助彩迷投注操作帮助：\n上下方向键:上下翻看不同期的统计。\n左右方向键:左右翻页查看不同号码的统计。\n";
    public static String indicatorDescription = "指标说明：\n1、奇数： 是指七个基本号码中属于奇数的个数。\n2、平均值：是指七个基本号码的算术平均数。\n3、连号：是指七个基本号码中依次相连的两个数，当然也会有三个数相连的情况，计算时应该是两连，如：8、9、10。\n4、间隔号：是指七个基本号码中间隔差1的两个数，当然也会有三个数两两相间隔的，计算时应该是两间隔，如：8、10、12。\n5、重复上期次数：是指八个号码中与上期八个号码相同的号码个数。\n6、摇摆号：是指本期七个基本号码中与上期七个基本号码差1的号码个数。\n7、和数：是指七个基本号码的数字总和。\n8、跨度：是指七个基本号码中最大的数字与最小的数字之差。\n9、同尾数：是指七个基本号码中尾数相同的两个数，当然也会有三个数尾数相同的，计算时应该是两尾数，如：1、11、31。\n操作帮助：\n上下方向键:上下翻看不同期的统计。\n左右方向键:左右翻页查看不同号码的统计。\n";
    public static String operationHelp = "操作帮助：\n上下方向键:上下翻看不同期的统计。\n左右方向键:左右翻页查看不同号码的统计。\n";
    public static String ruleDetailText = "中国福利彩票“双色球”（以下简称“双色球”）是一种联合发行的“乐透型”福利彩票。采用计算机网络系统发行销售，定期电视开奖。\n双色球”由中国福利彩票发行管理中心（以下简称中福彩中心）统一组织发行，在全国销售。\n参与“双色球”销售的省级行政区域福利彩票发行中心（以下称省中心）在中福彩中心的直接领导下，负责对本地区的“双色球”销售活动实施具体的组织和管理。\n“双色球”彩票投注区分为红色球号码区和蓝色球号码区。\n“双色球”每注投注号码由6个红色球号码和1个蓝色球号码组成。红色球号码从1--33中选择；蓝色球号码从1--16中选择。\n“双色球”每注2元。\n“双色球”采取全国统一奖池计奖。\n“双色球”每周销售三期，期号以开奖日界定，按日历年度编排。\n“双色球”的投注方法可分为自选号码投注和机选号码投注;其投注方式有单式投注和复式投注。自选号码投注是指由投注者自行选定投注号码的投注。机选号码投注是指由投注机为投注者随机产生投注号码的投注。单式投注是从红色球号码中选择6个号码，从蓝色球号码中选择1个号码，组合为一注投注号码的投注。复式投注有三种：（一）红色球号码复式：从红色球号码中选择7--20个号码，从蓝色球号码中选择1个号码，组合成多注投注号码的投注。（二）蓝色球号码复式：从红色球号码中选择6个号码，从蓝色球号码中选择2--16个号码，组合成多注投注号码的投注。（三）全复式：从红色球号码中选择7--20个号码，从蓝色球号码中选择2--16个号码，组合成多注投注号码的投注。";

    /**
     * One generator serves every randomInRange call, so successive draws come from one sequence.
     */
    public static Random random = new Random();
    
    // 按字体宽度把文本拆分成多行，制表符替换为两个全角空格
    public static final String[] wrapText(String txt, Font font, int width) {
        int i = 0;
        Vector vector = new Vector();
        // Eight pixels are held back as a margin before measuring.
        width -= 8;
        if (txt == null) return null;
        int pixelWidth = 0;
        if (width < font.charWidth('\u54c8')) {
            width = font.charWidth('\u54c8');
        }
        while (txt.length() > i) {
            final char c = txt.charAt(i);
            switch (c) {
                // The tab becomes two full-width spaces in place and i stays put, so the next pass
                // measures the first of those spaces.
                case '\t':
                    StringBuffer sb = new StringBuffer(txt);
                    sb.deleteCharAt(i);
                    sb.insert(i, "\u3000\u3000");
                    txt = sb.toString();
                    continue;
                // The newline ends the line and is dropped; scanning restarts at index 0 of the
                // rest with zero width, so "ab\ncd" yields "ab" here and "cd" after the loop.
                case '\n':
                    vector.addElement(txt.substring(0, i));
                    txt = txt.substring(i+1);
                    pixelWidth = 0;
                    i = 0;
                    continue;
                default:
                    // A character that would overflow starts the next line. With a usable width of
                    // 100 and 12-pixel characters, eight fill 96, the ninth would reach 108, so
                    // the line holds eight.
                    if (pixelWidth+ font.charWidth(c) > width) {
                        vector.addElement(txt.substring(0, i));
                        txt = txt.substring(i);
                        pixelWidth = 0;
                        i = 0;
                        continue;
                    }
                    pixelWidth += font.charWidth(c);
                    i++;
            }
        }
        // The remainder is always added, so empty text gives one empty line and a trailing newline
        // gives a trailing empty line.
        vector.addElement(txt);
        String[] strArray = new String[vector.size()];
        vector.copyInto(strArray);
        return strArray;
    }

    /**
     * Returns a value in [min, max] inclusive; the bounds may come in either order and are swapped
     * if reversed.
     */
    public static int randomInRange(int min, int max) {
        try {
            if (max == min) {
                return min;
            }
            if (max < min) {
                int temp = min;
                min = max;
                max = temp;
            }
            // nextInt can be negative and % keeps its sign, so Math.abs folds it into 0..max-min.
            // For 1..33, nextInt -70 gives -70 % 33 = -4, then 4, then 5. Any exception is printed
            // and reported as -1.
            return Math.abs(random.nextInt() % (max - min + 1)) + min;
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }
    
    // 取 num 在 base 进制下 divisor 所在位上的数字
    public static int getDigit(int num, int divisor, int base) {
        // divisor is a place value (1, base, base squared...): num 4725, divisor 100, base 10
        // gives 4725 % 1000 = 725, then 725 / 100 = 7.
        return (num % (base * divisor)) / divisor;
    }

    /**
     * Sets every element of arr to value; arr must not be null.
     */
    public static void fill(byte[] arr, byte value) {
        for (int i = 0; i < arr.length; i++) {
            arr[i] = value;
        }
    }

    /**
     * Computes C(n, k) as n·(n-1)…(n-k+1) / k!. For C(7, 6): den 720, num 5040, result 7. With k =
     * 0 both loops multiply nothing and the result is 1. Both products are plain int and must stay
     * below 2^31; 33·32·31·30·29·28 = 797,448,960 still fits.
     */
    public static int combination(int n, int k) {
        // 分母阶乘
        int den = 1;
        for (int i = k; i >= 1; i--) {
            den *= i;
        }
        // 分子那部分阶乘
        int num = 1;
        for (int i = n; i >= (n-k+1); i--) {
            num *= i;
        }
        return num / den;
    }
}
