package org.pelvitro.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

//有序MAP
public class OrderedMap extends HashMap {

    private List<Object> orderedKeys = new LinkedList<Object>();

    public Set keySet(){
        return new OrderedSet(orderedKeys);
    }

    public Object put(Object key,Object value){
        if(!orderedKeys.contains(key)){
            orderedKeys.add(key);
        }
        return super.put(key,value);
    }

    public void clear(){
        super.clear();
        orderedKeys.clear();
    }

    public Object remove(Object key){
        if(orderedKeys.contains(key)){
            orderedKeys.remove(key);
        }
        return super.remove(key);
    }

    public Collection values(){
        Iterator i = orderedKeys.iterator();
        if(!i.hasNext()){
            return null;
        }else{
            List<Object> values = new ArrayList<Object>();
            while(i.hasNext()){
                values.add(get((i.next())));
            }
            return values;
        }
    }

}
