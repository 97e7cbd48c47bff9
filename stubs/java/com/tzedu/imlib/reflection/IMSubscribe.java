// Stand-in for the maker's IM library (served by no registry): marks a subscriber method called with the value of its event.
package com.tzedu.imlib.reflection;

import com.tzedu.imlib.model.other.IMSubscribeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IMSubscribe {
    IMSubscribeEnum value();
}
