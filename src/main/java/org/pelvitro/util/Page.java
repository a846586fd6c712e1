/*
 * Paging settings kept in a string-keyed map: current page, page size, maximum size and two flags.
 * The number getters parse whatever is stored through FMath with -1 as the fallback, so an unset
 * or non-numeric value reads as -1.
 */
package org.pelvitro.util;

import java.util.HashMap;
import java.util.Map;

public class Page {

	private Map<String,Object> props = new HashMap<String,Object>();

	public void set(String key, Object value){
		props.put(key, value);
	}

	public Object get(String key){
		return props.get(key);
	}

	public Map<String,Object> getProps(){
		return props;
	}

	public int getInt(String key, int def){
		// The default is boxed before the call and is never null, so unboxing the result cannot
		// fail; a stored "3" and an Integer 3 both give 3.
		return FMath.parseInt(get(key), def);
    }

	public long getLong(String key, long def){
		return FMath.parseLong(get(key), def);
    }

	//当前页码
	public int getNowPage(){
		return getInt("nowPage", -1);
    }

	//每页大小
	public int getOnePageSize(){
		return getInt("onePageSize", -1);
    }

	//最大范围
	public int getMaxSize(){
		return getInt("maxSize", -1);
    }

    //是否为尾起
    public boolean endBegin(){
        // Reads the stored value's text, so a missing key becomes "null" and gives false; only
        // "true" in any case gives true.
        return Boolean.valueOf(get("endBegin") + "");
    }

	//是否倒叙
    public boolean isDesc(){
        return Boolean.valueOf(get("desc") + "");
    }

	//设置当前页
	public void setNowPage(int input){
		set("nowPage", input);
	}

	//设置页码大小
	public void setOnePageSize(int input){
		set("onePageSize", input);
	}

	//设置最大
	public void setMaxSize(int input){
		set("maxSize", input);
	}

	//设置是否尾起
	public void setEndBegin(boolean input){
		set("endBegin", input);
	}

	//设置是否降序
	public void setDesc(boolean input){
		set("desc", input);
	}

}
