/*
 * Holds the two entered names and trims each one as it is set. A getter returns null until its
 * setter runs.
 */
package com.evnera.askolcer.lovetester;

public class NamesObj {

    private String name1;
    private String name2;

    public void setName1(String name){
        this.name1=name.trim();
    }

    public void setName2(String name){
        this.name2=name.trim();
    }

    public String getName1(){
        return name1;
    }

    public String getName2(){
        return name2;
    }
}
