/*
 * Holds key/value settings in a Properties table that can be written to and read from text. In
 * string mode set stores each value's toString, while object mode keeps values as given. store
 * writes the text under a "#Props" header line, and getStringList splits a concatenation of such
 * texts on that header so getFPropsList can rebuild one string-mode instance per chunk.
 */
package org.pelvitro.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
* 扩展配置文件
* 固存放字符串，也可存放OBJECT类型
* 注意当使用存放OBJECT类型时，不能用字符串的方式取出，否则会抛出异常
*/
public class FProps {

	private boolean storeObject;//是否存放对象

	private Properties _props = new Properties();

	//直接添加参数
	public void set(String key, Object value){
		// Null keys and values are skipped, since Properties rejects them.
		if(key != null && value != null){
			if(storeObject){
				_props.put(key, value);
			}else{
				_props.put(key, value.toString());
			}
		}
	}

	//得到参数
    public Object get(String key) {
        return _props.get(key);
    }

	//得到参数集合
	public Properties getProps(){
		// Returns the live table, so puts made through it bypass the null check and toString
		// conversion in set.
		return _props;
	}

    //输出为字符串
    public String store() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            _props.store(o, null);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("FProps.store()" + e);
        }
        // Properties.store with no comment starts with a timestamp line; the replacement swaps
        // that first comment line for the "#Props" marker.
        return new String(o.toByteArray()).replaceFirst("^#.+[0-9{4}]\\s*", "#Props\r\n");
    }

    //从字符串加载
    public void load(String propsStr) {
		if(propsStr == null) return;
        try {
            _props.load(IO.string2InputStream(propsStr));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("FProps.load()" + e);
        }
	}

    public FProps(String propsStr) {
		storeObject = false;
        load(propsStr);
    }

	public FProps(boolean canObject){
		storeObject = canObject;
	}

	public FProps(){
		storeObject = false;
	}

	//拆分字符串
	public static List<String> getStringList(String input){
		if(input != null && "" != input){
			// Text before the first marker is dropped: "#Props\r\na=1\n#Props\r\nb=2" yields
			// "\na=1" and "\nb=2".
			String[] arr = input.split("(\n|^)#Props\r");
			int length = arr.length;
			if(length > 1){
				List<String> list = new ArrayList<String>(length - 1);
				for(int i = 1; i < length; i++){
					list.add(arr[i]);
				}
				return list;
			}else{
				return new ArrayList<String>(0);
			}
		}else{
			return new ArrayList<String>(0);
		}
	}

	//拆分字符串为FProps
	public static List<FProps> getFPropsList(String input){
		List<String> arr = getStringList(input);
		List<FProps> list = new ArrayList<FProps>(arr.size());
		for(String str: arr){
			list.add(new FProps(str));
		}
		return list;
	}

}
