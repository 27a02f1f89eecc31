/**
 * A plain holder for one monster's current HP and base damage.
 */
class Monster{
    
   
    int Hp , Damage;  //현재HP, 기본대미지

}
