/*
 * Runtime-visible annotation for types that describes an event: its name, confirmation text,
 * listener classes, phase, CSRF check flag and initial parameters.
 */
package org.welvelix.webui.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.welvelix.webui.event.Event;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE})
public @interface EventConfig
{
   String name() default "";

   String confirm() default "" ;
   
   // Listeners is the only member without a default, so every use of the annotation must list it.
   Class[] listeners();

   Event.Phase phase() default Event.Phase.PROCESS;

   boolean csrfCheck() default false ;
   
   ParamConfig[] initParams() default {};
}
