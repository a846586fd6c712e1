/*
 * A HashMap that also records keys in the order they were first added, in a list kept beside the
 * map. put, putAll, the compute and merge family, remove and clear keep that list in step; keySet
 * and values follow its order, while inherited methods such as entrySet keep HashMap's order.
 */
package org.pelvitro.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

//有序MAP
public class OrderedMap extends HashMap {

    /**
     * contains checks on this list are linear, so each put costs time in proportion to the number
     * of keys.
     */
    private List<Object> orderedKeys = new LinkedList<Object>();

    public Set keySet(){
        return new OrderedSet(orderedKeys);
    }

    public Object put(Object key,Object value){
        // Re-putting an existing key keeps its first position: put a, put b, then put a again
        // leaves the order a, b.
        if(!orderedKeys.contains(key)){
            orderedKeys.add(key);
        }
        return super.put(key,value);
    }

    //putAll,putIfAbsent,compute,merge不经过put,在此记下键的顺序
    public void putAll(Map m){
        for(Object e : m.entrySet()){
            put(((Map.Entry)e).getKey(),((Map.Entry)e).getValue());
        }
    }

    public Object putIfAbsent(Object key,Object value){
        return orderKey(key,super.putIfAbsent(key,value));
    }

    public Object compute(Object key,BiFunction f){
        return orderKey(key,super.compute(key,f));
    }

    public Object computeIfAbsent(Object key,Function f){
        return orderKey(key,super.computeIfAbsent(key,f));
    }

    public Object computeIfPresent(Object key,BiFunction f){
        return orderKey(key,super.computeIfPresent(key,f));
    }

    public Object merge(Object key,Object value,BiFunction f){
        return orderKey(key,super.merge(key,value,f));
    }

    private Object orderKey(Object key,Object result){
        // Brings the list in line with the map after the call: a compute or merge whose function
        // returns null removes the key, so it leaves the list too, and a newly added key goes to
        // the end.
        if(!containsKey(key)){
            orderedKeys.remove(key);
        }else if(!orderedKeys.contains(key)){
            orderedKeys.add(key);
        }
        return result;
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
        List<Object> values = new ArrayList<Object>();
        while(i.hasNext()){
            // Values are looked up key by key in list order into a new list, so changing the
            // returned list does not reach the map.
            values.add(get((i.next())));
        }
        return values;
    }

}
