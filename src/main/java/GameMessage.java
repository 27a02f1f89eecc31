/**
 * Holds the game's story text as arrays of short fragments: the opening backstory has 21 entries
 * and the victory ending has 8.
 */
public interface GameMessage {
    
    
    /**
     * Sentences run across several entries, so splitting or merging entries moves the line breaks.
     */
    public static final String[] OpeningText = {"1년전 영웅의", "칼을 가지고 있던",
            "아버지는 밤에", "잠을 자고 있을때",
            "그만 악마에게", "영웅의 칼을", "빼앗긴다.",
            "아버지는 악마에게", "빼앗긴 칼을 찾아",
            "갔지만 악마의", "힘이 너무 강력해",
            "칼을 찾지 못한다", "그후 악마는 마을",
            "사람들을 괴롭힌다", "아버지는 몸은",
            "악화되어 그만", "눈을 감으시고만다.",
            "복수를 결심한", "탑건매직은 악마가",
            "살고있는 동굴을", "찾아 나서는데..." };

    
    
    
    public static final String[] EndingText = {"드디어 마왕을", "해치우고 영웅의",
            "칼을 찾아왔다.", "마왕은 앞으로는",
            "사람들을 괴롭히지", "않겠다고 했으며",
            "마을은 다시", "평화가 찾아왔다." };

}
