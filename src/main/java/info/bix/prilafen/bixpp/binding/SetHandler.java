package info.bix.prilafen.bixpp.binding;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.mapping.ValidityException;

/**
 * 配列と1文字列間のtypeConvertorをおこなう。
 * これを使い、schema のtypelistで
<pre>
      &lt;xsd:simpleType name="Set">
        &lt;xsd:restriction base="xsd:string" />
      &lt;/xsd:simpleType>
</pre>
 * 等により、Vectorの各Setの型を定義しなければならない。
 * こうして型が定義されていれば、以下のようにして(この型で)
 * 使ってくれと指定できる。
<pre>
      &lt;xsd:element name="Set" type="Set" />
</pre>
 * suppressNonFatalWarnings は javadocのコメントに条件の記述があるが、
 * どう設定したらいいのか不明。
 *
 */

public class SetHandler implements FieldHandler {

    public SetHandler() {
    }

    /**
     * getValue is used to retrieve the value of the field from the object.
     *
     * @param object The object
     * @return The value of the field
     * @throws IllegalStateException The Java object has changed and access to the value
     *  of the field is is no longer possible using this accessor (used only by
     *  some handlers).
     */
    public Object getValue(Object object) throws IllegalStateException {
        // The object must be a Set, or this cast throws ClassCastException. The values are written
        // in order with one space after each.
        Set set = (Set) object;
        double[] valueArray = set.getValue();
        StringBuffer setBuffer = new StringBuffer();
        for (int i = 0; i < valueArray.length; i++) {
            setBuffer.append(valueArray[i]);
            setBuffer.append(" ");
        }
        // This drops the trailing space, so the values 1.0 and 2.5 give "1.0 2.5"; an empty Set gives "".
        if (setBuffer.length() > 0) {
            setBuffer.delete(setBuffer.length()-1,setBuffer.length());
        }
        return setBuffer.toString();
    }

    /**
     * setValue is used to set the value of a field from within the object.
     *
     * @param object The object
     * @param value The new value for the field
     * @throws IllegalStateException The Java object has changed and access to the value
     *  of the field is is no longer possible using this accessor (used only by
     *  some handlers).
     * @throws IllegalArgumentException Thrown if the value is not an acceptable
     *  value for the field (wrong type, etc)
     */
    public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        // The text is split on single spaces, so "1.0 2.5" gives {1.0, 2.5}; each part must parse
        // with Double.parseDouble or a NumberFormatException is thrown.
        String setString = (String) value;
        String[] valueStringArray = setString.split(" ");
        double[] valueArray = new double[valueStringArray.length];
        for (int i = 0; i < valueStringArray.length; i++) {
            valueArray[i] = Double.parseDouble(valueStringArray[i]);
        }
        // This replaces the target Set's values wholesale rather than appending to them.
        Set set = (Set) object;
        set.setValue(valueArray);
    }

    /**
     * Patch if need to construct objects. If it cannot return a new object, or it
     * retusn an object of a type it does not handle, the marshaller/unmarshaller
     * will not call it again. The result of this method will be a newObject as
     * being returned by newInstance. This method can return null.
     *
     * @param parent The parent object
     * @throws IllegalStateException This field handler is unable to create
     *   instances of objects for this field.
     */
    public Object newInstance(Object parent) throws IllegalStateException {
        // Returning null leaves object creation to Castor, as the contract above allows.
        return null;
    }

    /**
     * Reset the field value to a the default value (according to the XML
     * Schema or the application semantics).
     * @param object The object
     * @throws IllegalStateException The Java object has changed and access to the value
     *  of the field is is no longer possible using this accessor (used only by
     *  some handlers).
     * @throws IllegalArgumentException Thrown if the value is not an acceptable
     *  value for the field (wrong type, etc)
     */
    public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
        // Reset is a no-op, so the Set keeps its current values.
        return;
    }

    /**
     *
     * 型チェックを実装すれば、suppressNonFatalWarnings が有効化できるかも
     * @param object
     * @throws ValidityException
     * @throws IllegalStateException
     */
    public void checkValidity(Object object) throws ValidityException, IllegalStateException {
        // No checks are done here, so every object passes validation.
        return;
    }
}
