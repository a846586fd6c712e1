/*
 * Static helpers for numbers and time: fixed-width binary strings, lenient parsing of any object's
 * string form into boxed values with a fallback, rounding, random draws at a given rate,
 * progress-bar scaling, and turning a millisecond span into Chinese unit text. Each one-argument
 * parseXxx passes null as the fallback, and each isXxx tests that result for null, so null input
 * and unparseable input both count as not of that type. The time constants are milliseconds and
 * are shared by the showTime methods, which peel off units from largest to smallest.
 */
package org.pelvitro.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

//数字数学类
public class FMath {

	//一秒
	public static final long SECOND = 1000;
    //一分钟
	public static final long MINUTE = 1000 * 60;
    //一小时
	public static final long HOUR = 1000 * 60 * 60;
    //一天
	public static final long DAY = 1000 * 60 * 60 * 24;
    //一周
	public static final long WEEK = 1000 * 60 * 60 * 24 * 7;
	
    //一KB
	public static final long KB = 1024;
    //一MB
	public static final long MB = 1024 * 1024;

    /**
     * Private so the class is used only through its static members.
     */
    private FMath() {
    }
    //将INT类型数转换成32位二进制数
    public static String binaryInt(int l){
        StringBuffer rs = new StringBuffer(32);
        for(int i=31;i>=0;i--){
            // Shift binds tighter than &, so each step tests bit i of l from the sign bit down; 5
            // gives 29 zeros followed by 101, and any negative value starts with 1.
            if((1 << i&l) != 0){
                rs.append(1);
            }else{
                rs.append(0);
            }
        }
        return rs.toString();
    }

    //将LONG类型数转换成64位二进制数
    public static String binaryLong(long l){
        StringBuffer rs = new StringBuffer(64);
        for(int i=63;i>=0;i--){
            // The 1L literal keeps the shift in long arithmetic so bits 32 to 63 are tested; with
            // an int 1 the shift distance would be taken modulo 32.
            if((1L << i&l) != 0){
                rs.append(1);
            }else{
                rs.append(0);
            }
        }
        return rs.toString();
    }

    public static final boolean isBoolean(Object s) {
        if (parseBoolean(s) != null) {
            return true;
        }
        return false;
    }

    public static final Boolean parseBoolean(Object input, Boolean def) {
        if (input == null) {
            return def;
        } else {
            try {
                // Only the text true or false, in any case, counts; "yes", "1" or "TRUE " with a
                // trailing space all return def.
                if (!"true".equalsIgnoreCase(input + "") && !"false".equalsIgnoreCase(input + ""))
                    return def;
                return Boolean.parseBoolean(input + "");
            } catch (Exception e) {
                return def;
            }
        }
    }

    public static final Boolean parseBoolean(Object input) {
        return parseBoolean(input, null);
    }

    public static final boolean isFloat(Object s) {
        if (parseFloat(s) != null) {
            return true;
        }
        return false;
    }

    public static final Float parseFloat(Object input, Float def) {
        if (input == null) {
            return def;
        } else {
            try {
                // Parsing goes through the object's string form, so a Float, a Double or a numeric
                // String all work; any failure, such as "abc", returns def instead of throwing.
                return Float.parseFloat(input + "");
            } catch (Exception e) {
                return def;
            }
        }
    }

    public static final Float parseFloat(Object input) {
        return parseFloat(input, null);
    }

    public static final boolean isDouble(Object s) {
        if (parseDouble(s) != null) {
            return true;
        }
        return false;
    }

    public static final Double parseDouble(Object input, Double def) {
        if (input == null) {
            return def;
        } else {
            try {
                return Double.parseDouble(input + "");
            } catch (Exception e) {
                return def;
            }
        }
    }

    public static final Double parseDouble(Object input) {
        return parseDouble(input, null);
    }

    public static final boolean isInt(Object s) {
        if (parseInt(s) != null) {
            return true;
        }
        return false;
    }

    public static final Integer parseInt(Object input, Integer def) {
        if (input == null) {
            return def;
        } else {
            try {
                // The string form must be a whole number in int range: an Integer 7 or "7" gives
                // 7, while a Double 3.0 becomes "3.0" and "3000000000" overflows, so both return
                // def.
                return Integer.parseInt(input + "");
            } catch (Exception e) {
                return def;
            }
        }
    }

    public static final Integer parseInt(Object input) {
        return parseInt(input, null);
    }

    public static final boolean isLong(Object s) {
        if (parseLong(s) != null) {
            return true;
        }
        return false;
    }

    public static final Long parseLong(Object input, Long def) {
        if (input == null) {
            return def;
        } else {
            try {
                return Long.parseLong(input + "");
            } catch (Exception e) {
                return def;
            }
        }
    }

    public static final Long parseLong(Object input) {
        return parseLong(input, null);
    }

    public static int double2int_ceil(double input){
        // Rounds toward positive infinity before the cast: 2.1 gives 3 and -2.9 gives -2.
        return (int) Math.ceil(input);
    }

    //保留俩位小数
	public static double getDouble2(double input){
        // Locale.ROOT fixes '.' as the decimal separator so Double.parseDouble can read the text
        // back; DecimalFormat rounds half-even by default, so 0.125 gives 0.12.
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		return Double.parseDouble(format.format(input));
	}

    //保留0位小数
    public static long getDouble0(double input){
        DecimalFormat format = new DecimalFormat("0");
		// No fraction digits and half-even rounding, so 2.5 gives 2 and 3.5 gives 4.
		return Long.parseLong(format.format(input));
	}

	//摇奖,gl越大几率越小
	public static boolean getShake(int gl){
		// Two independent draws in 0..gl-1; a nonzero a is moved up by one and a nonzero b down by
		// one before they are compared, so a match gets rarer as gl grows; gl of 1 always yields
		// true because both draws are 0.
		if(gl<1)return false;
		int a=(int)(Math.random()*gl);
		int b=(int)(Math.random()*gl);
		if(a>0&&a<gl)a++;
		if(b>0&&b<gl)b--;
		if(a==b)return true;
		return false;
	}

	//千分之的摇奖
	public static boolean shakeThousand(int gl){
		if(gl>=1000)return true;
		if(gl<1)return false;
		// a is uniform in 0..999, so true comes gl times in a thousand: gl 5 gives 0.5%. Values of
		// 1000 and up always succeed, below 1 never.
		int a=(int)(Math.random()*1000);
		if(a<gl)return true;
		return false;
	}

	//千分之的摇奖
	public static boolean shakeThousand(double gl){
		// Scales the per-mille rate into a fraction for shake, so 2.5 becomes 0.0025.
		return shake(gl*0.001);
	}

    //百分之的摇奖
	public static boolean shakeHundred(int gl){
		if(gl>=100)return true;
		if(gl<1)return false;
		// Same scheme on 0..99: gl 30 succeeds 30% of the time.
		int a=(int)(Math.random()*100);
		if(a<gl)return true;
		return false;
	}

	//百分之的摇奖
	public static boolean shakeHundred(double gl){
		return shake(gl*0.01);
	}

	//取得摇奖结果,多少几率，比如传0.01
	public static boolean shake(double gl){
		// Rates of 1 or more always succeed and 0 or less never; otherwise Math.random in [0,1)
		// falls below gl with probability gl, so 0.01 succeeds once in a hundred.
		if(gl>=1)return true;
		if(gl<=0)return false;
		double a=Math.random();
		if(a<gl) return true;
		return false;
	}

	//取得随机数
	public static String getRandom(){
        // The text is FDate.getNow() between two & marks rather than a random draw.
        return "&"+FDate.getNow()+"&";
	}

	//取得随机数,0到NUM
	public static int getRandomZero(int Num){
		// Scales by Num+1 so Num itself can be drawn: 5 gives 0..5, and 0 always gives 0.
		return (int)(Math.random()*(Num+1));
	}

	//取得随机数,0到NUM-1
	public static int getRandom(int Num){
		// The upper bound is exclusive: 5 gives 0..4.
		return (int)(Math.random()*(Num));
	}
    //1-Num
	public static int getRandom2(int Num){
		// Shifted by one: 5 gives 1..5.
		return (int)(Math.random()*Num)+1;
	}

	//获得进度条长度
	public static int getBarWidth(int nowNum, int maxNum, int barWidth){
		// Either count at zero or below yields an empty bar, and reaching maxNum fills it.
		if(nowNum > 0 && maxNum > 0){
			if(nowNum >= maxNum){
				return barWidth;
			} else {
				// Scales proportionally and truncates: 3 of 10 on a 200-wide bar gives 60.
				int rs = (int)((double)nowNum / maxNum * barWidth);
				if(rs < barWidth){
					return rs;
				}else{
					return barWidth;
				}
			}
		} else {
			return 0;
		}
	}

	//x/d*q 如:x/d*100 得到百分之多少
	public static double getPer(long x, long d, long BorQ){
		// Double division, so x=1, d=4, BorQ=100 gives 25.0; d of zero gives infinity or NaN
		// instead of an exception.
		double rs=(double)x/d;
		return rs*BorQ;
	}

	//得到INT最小的一个
	public static int getIntMin(int[]a){
		// Needs at least one element; an empty array throws ArrayIndexOutOfBoundsException at
		// a[0].
		int k=a[0];
		for(int i=1;i<a.length;i++){
			if (a[i]<k)k=a[i];
		}
		return k;
	}

    //得到LONG最小的一个
	public static long getLongMin(long[]a){
		// Same scan as getIntMin over longs, with the same non-empty requirement.
		long k=a[0];
		for(int i=1;i<a.length;i++){
			if (a[i]<k)k=a[i];
		}
		return k;
	}

	//得到保留小数点多少位
	public static double roundDouble(double val, int precision) {
		double factor = Math.pow(10, precision);
		// Adding 0.5 before flooring rounds halves toward positive infinity: 1.25 to one place
		// gives 1.3 and -1.25 gives -1.2.
		return Math.floor(val * factor + 0.5) / factor;
	}

	//返回给定时间是多少天
	public static String showTimeDay(long time) {
		// Counts whole days only; any span under a day, including 0, reads as within one day.
		long d = time / DAY;
		if (d > 0) {
			time -= (d * DAY);
		}
		String s = (d > 0 ? (d + "天") : "");
		s += (d == 0 ? "1天内" : "");
		return s;
	}

	//返回给定时间是多少小时
	public static String showTimeHour(long time) {
		long d = time / DAY;
		if (d > 0) {
			time -= (d * DAY);
		}
		// Hours come from what is left after whole days, so 25 hours reads 1天1小时.
		long h = time / HOUR;
		if (h > 0) {
			time -= (h * HOUR);
		}
		String s = (d > 0 ? (d + "天") : "");
		s += (h > 0 ? (h + "小时") : "");
		s += (d == 0 && h == 0 ? "1小时内" : "");
		return s;
	}

	//返回给定时间是多少分钟
	public static String showTimeMinute(long time) {
		long d = time / DAY;
		if (d > 0) {
			time -= (d * DAY);
		}
		long h = time / HOUR;
		if (h > 0) {
			time -= (h * HOUR);
		}
		long m = time / MINUTE;
		if (m > 0) {
			time -= (m * MINUTE);
		}
		String s = (d > 0 ? (d + "天") : "");
		s += (h > 0 ? (h + "小时") : "");
		s += (m > 0 ? (m + "分钟") : "");
		s += (d == 0 && h == 0 && m == 0 ? "1分钟内" : "");
		return s;
	}

	//返回给定时间是多少秒
	public static String showTimeSecond(long time) {
		long d = time / DAY;
		if (d > 0) {
			time -= (d * DAY);
		}
		long h = time / HOUR;
		if (h > 0) {
			time -= (h * HOUR);
		}
		long m = time / MINUTE;
		if (m > 0) {
			time -= (m * MINUTE);
		}
		// Zero units are omitted, so 61000 ms reads 1分钟1秒, and only a span under one second gets
		// the within-one-second text.
		long s = time / SECOND;
		if (s > 0) {
			time -= (s * SECOND);
		}
		String _s = (d > 0 ? (d + "天") : "");
		_s += (h > 0 ? (h + "小时") : "");
		_s += (m > 0 ? (m + "分钟") : "");
		_s += (s > 0 ? (s + "秒") : "");
		_s += (d == 0 && h == 0 && m == 0 && s == 0 ? "1秒内" : "");
		return _s;
	}

	//返回给定时间是多少毫秒
	public static String showTime(long time) {
		// Peels days, hours, minutes and seconds in turn, then prints the leftover milliseconds:
		// 90061001 gives 1天1小时1分钟1秒1毫秒, and 0 gives an empty string.
		long d = time / DAY;
		if (d > 0) {
			time -= (d * DAY);
		}
		long h = time / HOUR;
		if (h > 0) {
			time -= (h * HOUR);
		}
		long m = time / MINUTE;
		if (m > 0) {
			time -= (m * MINUTE);
		}
		long s = time / SECOND;
		if (s > 0) {
			time -= (s * SECOND);
		}
		String _s = (d > 0 ? (d + "天") : "");
		_s += (h > 0 ? (h + "小时") : "");
		_s += (m > 0 ? (m + "分钟") : "");
		_s += (s > 0 ? (s + "秒") : "");
		_s += (time > 0 ? (time + "毫秒") : "");
		return _s;
	}

}
