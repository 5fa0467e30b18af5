/*
 * Holds a validator's type name and optional InitParams, and reads or writes them as the body of a
 * validator element. The static unmarshal and marshal helpers handle only the child elements.
 * JiBX_bindingValidator_access wraps them with the validator tags. The instance unmarshal and
 * marshal methods go through that mapped handler, so a Validator follows the same path whether it
 * is read alone or inside a list.
 */
package org.welvelix.webui.config;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Validator implements IUnmarshallable, IMarshallable
{

   /**
    * Required on read, because parseElementText throws JiBXException when the type element is
    * absent.
    */
   private String type;

   /**
    * Null when no init-params element follows type.
    */
   private InitParams initParams;

   /**
    * Names the binding factory associated with this class, in pipe-delimited form.
    */
   public static final String JiBX_bindingList =
    "|org.welvelix.webui.config.JiBX_bindingFactory|";

   /**
    * @return Returns the initParams.
    */
   public InitParams getInitParams()
   {
      return initParams;
   }

   /**
    * @param initParams The initParams to set.
    */
   public void setInitParams(InitParams initParams)
   {
      this.initParams = initParams;
   }

   /**
    * @return Returns the type.
    */
   public String getType()
   {
      return type;
   }

   /**
    * @param type The type to set.
    */
   public void setType(String type)
   {
      this.type = type;
   }
   //################################################
   //#### JiBX Helpers 
   //################################################
   public static Validator JiBX_binding_newinstance_1_0(Validator old, UnmarshallingContext ctx)
     throws JiBXException
   {
      if (old == null)
      {
        old = new Validator();
      }
      return old;
   }
   public static Validator JiBX_binding_unmarshal_1_0(Validator value,
                                                      UnmarshallingContext ctx)
     throws JiBXException
   {
      // The object stays pushed while the body is read and is popped before returning, keeping the
      // context stack balanced.
      ctx.pushTrackedObject(value);
      // Order matters: type must come before init-params in the input.
      value.type = ctx.parseElementText(null, "type");
      // If init-params is absent, any existing value is overwritten with null. If it is present,
      // it is read into the existing object when there is one.
      value.initParams =
        (!ctx.getUnmarshaller("org.welvelix.webui.config.InitParams").isPresent(ctx))
          ? null
          : (InitParams)ctx.
              getUnmarshaller("org.welvelix.webui.config.InitParams").
              unmarshal(value.initParams, ctx);
      ctx.popObject();
      return value;
   }

   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
   {
      // Reads into this instance, because a non-null target skips creation in the access class.
      ctx.getUnmarshaller("org.welvelix.webui.config.Validator").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
       return "org.welvelix.webui.config.Validator";
   }

   public String JiBX_className() {
       return "org.welvelix.webui.config.Validator";
   }

   public static void JiBX_binding_marshal_1_0(Validator value,
                                               MarshallingContext ctx)
     throws JiBXException
   {
      ctx.pushObject(value);
      ctx.element(0, "type", value.type);
      // Leaving out a null initParams matches the optional read, so a round trip keeps it null.
      if (value.initParams != null)
      {
        ctx.getMarshaller("org.welvelix.webui.config.InitParams").marshal(value.initParams, ctx);
      }
      ctx.popObject();
   }

   public void marshal(IMarshallingContext ctx) throws JiBXException
   {
      ctx.getMarshaller("org.welvelix.webui.config.Validator").marshal(this, ctx);
   }

}
