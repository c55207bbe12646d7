/**
 * Tracks a character: count selects the next script ivecr opens, clean resets it, and love counts
 * separately.
 */
class chars{
  int love=0;
  int count=0;
 public void plusCount(){
   count++;
 }
 
 public int getCount(){return count;}
 
 public void clean(){
   cleanCount();
   cleanLove();
 }
 
 public void cleanCount(){
    count=0;
 }
  public void cleanLove(){
   love=0;
 }
 

 public void setLove(int i){
   this.love=i;
 }
 
 public void plove(){
   love++;
 }
 
 public int love(){return love;}
}
