package app.common.listener;

import androidx.lifecycle.l0_2;

/**
 * Forwards every value to target. All kind branches behave the same, so kind changes neither
 * delivery, equality nor hashing.
 */
public final class LiveDataObserver implements l0_2, w3.e_2 {

    public final int kind;
    public final v3.l_2 target;

    public LiveDataObserver(int kind, v3.l_2 target) {
        this.kind = kind;
        switch(this.kind){
            case 0 : this.target = target; break;
            case 1 : this.target = target; break;
            case 2 : this.target = target; break;
            case 3 : this.target = target; break;
            case 4 : this.target = target; break;
            case 5 : this.target = target; break;
            case 6 : this.target = target; break;
            case 7 : this.target = target; break;
            case 8 : this.target = target; break;
            default : this.target = target; break;
        }
    }

    @Override
    public final l3.a_2 a(){
        return target;
    }

    @Override
    public final void b(Object obj) {
        switch(this.kind){
            case 0: target.j(obj); break;
            case 1: target.j(obj); break;
            case 2: target.j(obj); break;
            case 3: target.j(obj); break;
            case 4: target.j(obj); break;
            case 5: target.j(obj); break;
            case 6: target.j(obj); break;
            case 7: target.j(obj); break;
            case 8: target.j(obj); break;
            default: target.j(obj); break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch(this.kind){
            case 0: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            case 1: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            case 2: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            case 3: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            case 4: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            case 5: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            case 6: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            case 7: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            case 8: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
            default: return (obj instanceof l0_2 && obj instanceof w3.e_2) ? l3.c_2.a(target, ((w3.e_2) obj).a()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch(this.kind){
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
