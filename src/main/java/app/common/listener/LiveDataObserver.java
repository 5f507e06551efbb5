/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each emitted value to target. Every
 * branch of each switch on kind does the same thing, so only target decides behavior. equals and
 * hashCode both go through the wrapped function, which getFunctionDelegate exposes. As a result,
 * two observers that wrap the same function compare equal and share a hash code.
 */
package app.common.listener;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer<Object>, FunctionAdapter {

    public final int kind;
    /**
     * It is typed to take Object so onChanged can pass any value. A value that doesn't match the
     * function's real parameter type fails with ClassCastException inside invoke, not at
     * construction.
     */
    public final Function1<Object, ?> target;

    @SuppressWarnings("unchecked")
    public LiveDataObserver(int kind, Function1<?, ?> target) {
        this.kind = kind;
        switch(this.kind){
            case 0 : this.target = (Function1<Object, ?>) target; break;
            case 1 : this.target = (Function1<Object, ?>) target; break;
            case 2 : this.target = (Function1<Object, ?>) target; break;
            case 3 : this.target = (Function1<Object, ?>) target; break;
            case 4 : this.target = (Function1<Object, ?>) target; break;
            case 5 : this.target = (Function1<Object, ?>) target; break;
            case 6 : this.target = (Function1<Object, ?>) target; break;
            case 7 : this.target = (Function1<Object, ?>) target; break;
            case 8 : this.target = (Function1<Object, ?>) target; break;
            default : this.target = (Function1<Object, ?>) target; break;
        }
    }

    @Override
    public final Function<?> getFunctionDelegate(){
        // This lets equals on another FunctionAdapter compare the wrapped functions rather than
        // the wrapper objects.
        return target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind){
            // A null from the LiveData is passed through to the function unchanged.
            case 0: target.invoke(obj); break;
            case 1: target.invoke(obj); break;
            case 2: target.invoke(obj); break;
            case 3: target.invoke(obj); break;
            case 4: target.invoke(obj); break;
            case 5: target.invoke(obj); break;
            case 6: target.invoke(obj); break;
            case 7: target.invoke(obj); break;
            case 8: target.invoke(obj); break;
            default: target.invoke(obj); break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch(this.kind){
            // The other object must be both an Observer and a FunctionAdapter, and
            // Intrinsics.areEqual then compares the two delegates. A plain Observer never equals
            // this one, even if it runs the same code.
            case 0: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 1: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 2: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 3: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 4: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 5: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 6: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 7: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 8: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default: return (obj instanceof Observer && obj instanceof FunctionAdapter) ? Intrinsics.areEqual(target, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch(this.kind){
            // The hash comes from the delegate, so it agrees with equals, which also compares
            // delegates.
            case 0 : return target.hashCode(); 
            case 1 : return target.hashCode();
            case 2 : return target.hashCode(); 
            case 3 : return target.hashCode();
            case 4 : return target.hashCode();
            case 5 : return target.hashCode();
            case 6 : return target.hashCode();
            case 7 : return target.hashCode();
            case 8 : return target.hashCode();
            default : return target.hashCode(); 
        }
    }
}
